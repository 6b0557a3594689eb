/*
 * The game's renderer; it adds nothing to ZRenderer's forwarding of GL callbacks.
 */
package com.zaldelix.ctrtt;

import com.zaldelix.zframework.ZRenderer;

public class CTRTTRenderer extends ZRenderer {
}
