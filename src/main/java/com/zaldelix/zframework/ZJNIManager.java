package com.zaldelix.zframework;

import java.util.HashMap;

/**
 * The engine's registry of the Java objects it calls, by name.
 */
public class ZJNIManager extends HashMap<String, Object> {
}
