/*
 * Sets up the game's root view: the constructor registers the purchasable products with the
 * inherited billingManager, replaces the BIG and SMALL font config sets, then builds a
 * CTRTTRenderer and hands it to both setRenderer and jniManager. Products come from two sources:
 * fixed addProduct calls chosen by ZBuildConfig.version, and a ProductWrapper table. In every
 * registration the first argument is a lookup key under "com.zaldelix.timetravel." and the
 * description carries the store id, price and amount. billingManager, jniManager and renderer are
 * not declared here, so they come from ZView and are only usable after super(...) runs.
 */
package com.zaldelix.ctrtt;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.widget.RelativeLayout;

import com.zaldelix.zbuild.ZBuildConfig;
import com.zaldelix.zframework.ZView;
import com.zaldelix.zframework.billing.ZBillingManager;
import com.zaldelix.zframework.font.ZFontConfigs;

/**
 * CTRTTView
 * Root view: registers the billing products, sets up the font configs and creates the renderer.
 */
public class CTRTTView extends ZView {

    /**
     * Registration happens entirely inside the constructor, so every product is in billingManager
     * before the view is returned to the caller.
     */
    public CTRTTView(FragmentActivity activity, RelativeLayout mainLayout) {
        // Java requires this call first; the billingManager, jniManager and renderer members used
        // below belong to ZView.
        super(activity, mainLayout);

        // Each entry gives a key suffix, a display price and an amount; the loop further down
        // turns each one into a key and a store id built from the same suffix.
        ProductWrapper[] inapps = {
                new ProductWrapper("bundle1", "$ 1.99", 10),
                new ProductWrapper("bundle2", "$ 2.99", 20),
                new ProductWrapper("bundle3", "$ 29.99", 0),
                new ProductWrapper("bundle4", "$ 1.99", 10),
                new ProductWrapper("bundle5", "$ 2.99", 20),
                new ProductWrapper("bundle6", "$ 29.99", 0),

                new ProductWrapper("unlockdisco", "$ 0.99", 0),
                new ProductWrapper("unlockegypt", "$ 0.99", 0),
                new ProductWrapper("unlockfuture", "$ 0.99", 0),
                new ProductWrapper("unlockgreece", "$ 0.99", 0),
                new ProductWrapper("unlockpirateship", "$ 0.99", 0),
                new ProductWrapper("unlockrenaissance", "$ 0.99", 0),
                new ProductWrapper("unlockstoneage", "$ 0.99", 0),
                new ProductWrapper("unlockwildwest", "$ 0.99", 0),
                new ProductWrapper("unlockchina", "$ 0.99", 0),

                new ProductWrapper("xmashat", "$ 0.99", 0)
        };

        // ZBuildConfig.version is the constant "paid", so this always yields "timetravel", and
        // prefix ends up as "com.zaldelix.timetravel".
        String prefix = ZBuildConfig.version.equals("free") ? "timetravelfree" : "timetravel";
        // prefix is used only by the wrapper loop; the hardcoded registrations below spell out
        // their store ids in full.
        prefix = "com.zaldelix." + prefix;

        // This is the same comparison, so only the else branch runs. The first argument is the
        // key; the description holds the store id, price and amount.
        if (ZBuildConfig.version.equals("free")) {
            // In this branch the key stays under "timetravel" while the store id uses
            // "timetravelfree", so code that looks products up by key works the same in either
            // build.
            billingManager.addProduct("com.zaldelix.timetravel.key", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravelfree.key", "$ 3.99", 0));
            billingManager.addProduct("com.zaldelix.timetravel.sp1", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravelfree.sp1m", "$ 1.99", 20));
            billingManager.addProduct("com.zaldelix.timetravel.sp2", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravelfree.sp2m", "$ 3.99", 50));
            // Key sp3 maps to store id sp4 and key sp4 to store id sp3 here, unlike the else
            // branch where sp3 uses sp3m and sp4 uses sp4.
            billingManager.addProduct("com.zaldelix.timetravel.sp3", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravelfree.sp4", "$ 9.99", 150));
            billingManager.addProduct("com.zaldelix.timetravel.sp4", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravelfree.sp3", "$ 19.99", 1000));
            billingManager.addProduct("com.zaldelix.timetravel.sp_unlim", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravelfree.sp5", "$ 24.99", 0));

            billingManager.addProduct("com.zaldelix.timetravel.hints1", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravelfree.hints1", "$ 1.99", 6));
            billingManager.addProduct("com.zaldelix.timetravel.hints2", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravelfree.hints2", "$ 3.99", 14));
            billingManager.addProduct("com.zaldelix.timetravel.hints3", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravelfree.hints3", "$ 6.99", 25));

            billingManager.addProduct("com.zaldelix.timetravel.salehints2", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravelfree.salehints2", "$ 2.99", 14));
            billingManager.addProduct("com.zaldelix.timetravel.salehints3", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravelfree.salehints3", "$ 4.99", 25));
            billingManager.addProduct("com.zaldelix.timetravel.hints5", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravelfree.hints5", "$ 10.99", 0));

            // full_version is registered only in this branch; the else branch has no such key.
            billingManager.addProduct("com.zaldelix.timetravel.full_version", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravelfree.full_version", "$ 0.99", 0));
        } else {
            // Key and store id are separate strings, so a store id can differ from its key's
            // suffix, as sp1 to sp1m on the next line.
            billingManager.addProduct("com.zaldelix.timetravel.key", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravel.key", "$ 3.99", 0));
            billingManager.addProduct("com.zaldelix.timetravel.sp1", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravel.sp1m", "$ 1.99", 20));
            billingManager.addProduct("com.zaldelix.timetravel.sp2", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravel.sp2m", "$ 3.99", 50));
            billingManager.addProduct("com.zaldelix.timetravel.sp3", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravel.sp3m", "$ 9.99", 150));
            billingManager.addProduct("com.zaldelix.timetravel.sp4", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravel.sp4", "$ 19.99", 1000));
            // sp_unlim maps to store id sp5 and carries amount 0, like the other single-item
            // products such as key and hints5.
            billingManager.addProduct("com.zaldelix.timetravel.sp_unlim", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravel.sp5", "$ 24.99", 0));

            billingManager.addProduct("com.zaldelix.timetravel.hints1", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravel.hints1", "$ 1.99", 6));
            billingManager.addProduct("com.zaldelix.timetravel.hints2", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravel.hints2", "$ 3.99", 14));
            billingManager.addProduct("com.zaldelix.timetravel.hints3", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravel.hints3", "$ 6.99", 25));

            billingManager.addProduct("com.zaldelix.timetravel.salehints2", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravel.salehints2", "$ 2.99", 14));
            billingManager.addProduct("com.zaldelix.timetravel.salehints3", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravel.salehints3", "$ 4.99", 25));
            billingManager.addProduct("com.zaldelix.timetravel.hints5", new ZBillingManager.HardcodeProductDescription("com.zaldelix.timetravel.hints5", "$ 10.99", 0));
        }

        // Example: "unlockdisco" registers key "com.zaldelix.timetravel.unlockdisco" with store id
        // prefix + ".unlockdisco", which is the same string here.
        for (ProductWrapper wrapper : inapps) {
            // Each wrapper supplies its key directly and builds its description from the
            // version-dependent prefix.
            billingManager.addProduct(wrapper.id, wrapper.toProductDescription(prefix));
        }

        // Called after all products are registered and before the renderer is built; subclasses
        // can override it because it is protected.
        updateFontConfigs();

        // basic renderer
        renderer = new CTRTTRenderer();
        // Set before setRenderer so the renderer already holds the manager when the view receives
        // it.
        renderer.jniManager = jniManager;
        setRenderer(renderer);
        // Registers the same renderer object under the name "renderer" in jniManager.
        jniManager.put("renderer", renderer);
    }

    /**
     * Builds three fresh ZFontConfig objects per set and passes them to
     * ZFontConfigs.redefineConfig, first for BIG and then for SMALL.
     */
    protected void updateFontConfigs() {
        ZFontConfigs.ZFontConfig fam1 = new ZFontConfigs.ZFontConfig();
        fam1.generateBackgroundPaint();
        fam1.size = 37.0f;
        fam1.o_top = 25.0f; fam1.o_bottom = 10.0f; fam1.o_xTotal = 7.0f;
        fam1.bold = true;
        fam1.charoff = -2.0f; fam1.lineoff = -12.0f; fam1.spacewidth = 8.0f;
        // Only the BIG configs get a stroke paint; none of the SMALL configs call
        // generateStrokePaint.
        fam1.generateStrokePaint(ZFontConfigs.gray, 6.0f, 0.05f, 0.0f, 1.0f);
        fam1.generateLetterPaint(Color.WHITE);
        ZFontConfigs.ZFontConfig fam2 = new ZFontConfigs.ZFontConfig();
        fam2.generateBackgroundPaint();
        fam2.size = 37.0f;
        // fam2 matches fam1 except o_bottom, 12 instead of 10; fam3 differs further with size 40,
        // o_top 24 and o_bottom 15.
        fam2.o_top = 25.0f; fam2.o_bottom = 12.0f; fam2.o_xTotal = 7.0f;
        fam2.bold = true;
        fam2.charoff = -2.0f; fam2.lineoff = -12.0f; fam2.spacewidth = 8.0f;
        fam2.generateStrokePaint(ZFontConfigs.gray, 6.0f, 0.05f, 0.0f, 1.0f);
        fam2.generateLetterPaint(Color.WHITE);
        ZFontConfigs.ZFontConfig fam3 = new ZFontConfigs.ZFontConfig();
        fam3.generateBackgroundPaint();
        fam3.size = 40.0f;
        fam3.o_top = 24.0f; fam3.o_bottom = 15.0f; fam3.o_xTotal = 7.0f;
        fam3.bold = true;
        fam3.charoff = -2.0f; fam3.lineoff = -12.0f; fam3.spacewidth = 8.0f;
        fam3.generateStrokePaint(ZFontConfigs.gray, 6.0f, 0.05f, 0.0f, 1.0f);
        fam3.generateLetterPaint(Color.WHITE);

        ZFontConfigs.redefineConfig(ZFontConfigs.FONT.BIG, new ZFontConfigs.FontConfigSet(
                fam1, fam2, fam3
        ));

        // Assigns new objects to the same variables, so the configs already handed to the BIG set
        // are not changed by the SMALL setup.
        fam1 = new ZFontConfigs.ZFontConfig();
        fam1.generateBackgroundPaint();
        fam1.size = 30.0f;
        fam1.o_top = 35.0f; fam1.o_bottom = 14.0f; fam1.o_xTotal = 2.0f;
        fam1.bold = true;
        fam1.charoff = -2.0f; fam1.lineoff = -12.0f; fam1.spacewidth = 10.0f;
        fam1.generateLetterPaint(Color.WHITE);
        fam2 = new ZFontConfigs.ZFontConfig();
        fam2.generateBackgroundPaint();
        fam2.size = 30.0f;
        // fam2 differs from fam1 and fam3 only in o_bottom, 4 instead of 14.
        fam2.o_top = 35.0f; fam2.o_bottom = 4.0f; fam2.o_xTotal = 2.0f;
        fam2.bold = true;
        fam2.charoff = -2.0f; fam2.lineoff = -12.0f; fam2.spacewidth = 10.0f;
        fam2.generateLetterPaint(Color.WHITE);
        fam3 = new ZFontConfigs.ZFontConfig();
        fam3.generateBackgroundPaint();
        fam3.size = 30.0f;
        fam3.o_top = 35.0f; fam3.o_bottom = 14.0f; fam3.o_xTotal = 2.0f;
        fam3.bold = true;
        fam3.charoff = -2.0f; fam3.lineoff = -12.0f; fam3.spacewidth = 10.0f;
        fam3.generateLetterPaint(Color.WHITE);

        ZFontConfigs.redefineConfig(ZFontConfigs.FONT.SMALL, new ZFontConfigs.FontConfigSet(
                fam1, fam2, fam3
        ));
    }

    /**
     * Holds one table entry and derives its key and store id from the same postfix.
     */
    private static class ProductWrapper {
        public final String id;
        public final String price;
        public final int amount;
        public final String postfix;

        /**
         * The id always uses the fixed "com.zaldelix.timetravel." namespace, whatever prefix is
         * later passed to toProductDescription.
         */
        public ProductWrapper(String postfix, String price, int amount) {
            this.postfix = postfix;
            this.price = price;
            this.amount = amount;
            // Example: postfix "xmashat" gives id "com.zaldelix.timetravel.xmashat".
            this.id = "com.zaldelix." + "timetravel" + "." + postfix;
        }

        /**
         * Example: prefix "com.zaldelix.timetravel" with postfix "bundle1" gives store id
         * "com.zaldelix.timetravel.bundle1", price "$ 1.99", amount 10.
         */
        public ZBillingManager.HardcodeProductDescription toProductDescription(String prefix) {
            return new ZBillingManager.HardcodeProductDescription(prefix + "." + postfix, price, amount);
        }
    }
}
