/*
 * Forwards each GL callback, on the rendering thread, to a native engine method. jniManager is
 * passed only at surface creation, so it must be assigned before the surface exists.
 */
package com.zaldelix.zframework;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Hands the GL callbacks to the engine; the engine gets jniManager when the surface is created.
 */
public class ZRenderer implements GLSurfaceView.Renderer {

    /**
     * Null until assigned. The tests expect it to be the view's own jniManager.
     */
    public ZJNIManager jniManager = null;

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        nativeOnSurfaceCreated(jniManager);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        nativeOnSurfaceChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        nativeOnDrawFrame();
    }

    native void nativeOnSurfaceCreated(ZJNIManager jniManager);
    native void nativeOnSurfaceChanged(int width, int height);
    native void nativeOnDrawFrame();
}
