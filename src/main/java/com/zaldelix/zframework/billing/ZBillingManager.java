package com.zaldelix.zframework.billing;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The store catalogue: product key to its description. Nothing here buys.
 */
public class ZBillingManager {

    public final Map<String, HardcodeProductDescription> products = new LinkedHashMap<String, HardcodeProductDescription>();

    public void addProduct(String key, HardcodeProductDescription description) {
        products.put(key, description);
    }

    /**
     * A product as the store lists it: store id, display price and amount.
     */
    public static class HardcodeProductDescription {
        public final String storeId;
        public final String price;
        public final int amount;

        public HardcodeProductDescription(String storeId, String price, int amount) {
            this.storeId = storeId;
            this.price = price;
            this.amount = amount;
        }
    }
}
