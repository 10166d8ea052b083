/*
 * Stand-in for the Tencent LiteAV SDK's GL helpers (not served by any registry): creates and
 * deletes OpenGL ES 2 framebuffers, each with one RGBA texture of the given size attached as its
 * colour buffer. Must be called on a thread with a current GL context.
 */
package com.tencent.liteav.basic.gl;

import android.opengl.GLES20;

public class FrameBufferUtils {

    /** One framebuffer and the texture it draws into. */
    public static class FrameBuffer {
        public int[] frameBufferIds = new int[1];
        public int[] textureIds = new int[1];
        public int width;
        public int height;
    }

    /**
     * Creates count framebuffers of width x height; old (already released by the caller, or
     * null) is not reused. The textures get storage only for a positive size.
     */
    public static FrameBuffer[] createFrameBuffers(FrameBuffer[] old, int count, int width, int height) {
        FrameBuffer[] buffers = new FrameBuffer[Math.max(count, 0)];
        for (int i = 0; i < buffers.length; i++) {
            FrameBuffer fb = new FrameBuffer();
            fb.width = width;
            fb.height = height;
            GLES20.glGenTextures(1, fb.textureIds, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, fb.textureIds[0]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            if (width > 0 && height > 0) {
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                        GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            }
            GLES20.glGenFramebuffers(1, fb.frameBufferIds, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fb.frameBufferIds[0]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, fb.textureIds[0], 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            buffers[i] = fb;
        }
        return buffers;
    }

    /** Deletes the framebuffers and their textures; null is ignored. */
    public static void releaseFrameBuffers(FrameBuffer[] buffers) {
        if (buffers == null) {
            return;
        }
        for (FrameBuffer fb : buffers) {
            if (fb == null) {
                continue;
            }
            GLES20.glDeleteFramebuffers(1, fb.frameBufferIds, 0);
            GLES20.glDeleteTextures(1, fb.textureIds, 0);
        }
    }
}
