/*
 * Stand-in for the Tencent LiteAV SDK's GL filters (not served by any registry): the dissolve
 * blend filter, here drawing its one input texture unchanged (a dissolve with nothing to blend
 * in) with an OpenGL ES 2 program. drawTexture draws into the framebuffer bound by the caller;
 * processTexture draws into the filter's own framebuffer when it is offscreen and returns that
 * framebuffer's texture (the input texture otherwise). Must be used on a thread with a current
 * GL context.
 */
package com.tencent.liteav.basic.gl;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Call setOffscreen(true) before setSize for processTexture to render into its own framebuffer;
 * otherwise no framebuffer is made and the input id comes back. setSize keeps the existing
 * framebuffer only when the size matches, and otherwise releases it and makes a new one.
 * drawTexture silently draws nothing until init has linked the program, and destroy frees both the
 * framebuffer and the program.
 */
public class DissolveBlendFilter {
    private static final String VERTEX_SHADER =
            "attribute vec4 position;\n"
                    + "attribute vec2 inputTextureCoordinate;\n"
                    + "varying vec2 textureCoordinate;\n"
                    + "void main() {\n"
                    + "  gl_Position = position;\n"
                    + "  textureCoordinate = inputTextureCoordinate;\n"
                    + "}\n";
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "varying vec2 textureCoordinate;\n"
                    + "uniform sampler2D inputImageTexture;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
                    + "}\n";
    private static final float[] QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEXCOORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final FloatBuffer quad = floats(QUAD);
    private final FloatBuffer texcoords = floats(TEXCOORDS);
    private boolean offscreen;
    private int program;
    private int positionLoc;
    private int texcoordLoc;
    private int samplerLoc;
    private int width;
    private int height;
    private FrameBufferUtils.FrameBuffer[] target;

    public void setOffscreen(boolean offscreen) {
        this.offscreen = offscreen;
    }

    /** Compiles the program; false when the GL driver rejects it. */
    public boolean init() {
        int vs = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fs = compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        if (vs == 0 || fs == 0) {
            return false;
        }
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vs);
        GLES20.glAttachShader(program, fs);
        GLES20.glLinkProgram(program);
        GLES20.glDeleteShader(vs);
        GLES20.glDeleteShader(fs);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        if (linked[0] == 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
            return false;
        }
        positionLoc = GLES20.glGetAttribLocation(program, "position");
        texcoordLoc = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        samplerLoc = GLES20.glGetUniformLocation(program, "inputImageTexture");
        return true;
    }

    public void setSize(int width, int height) {
        if (width == this.width && height == this.height && target != null) {
            return;
        }
        this.width = width;
        this.height = height;
        FrameBufferUtils.releaseFrameBuffers(target);
        target = offscreen && width > 0 && height > 0
                ? FrameBufferUtils.createFrameBuffers(null, 1, width, height) : null;
    }

    public int processTexture(int textureId) {
        if (target == null) {
            return textureId;
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, target[0].frameBufferIds[0]);
        GLES20.glViewport(0, 0, width, height);
        drawTexture(textureId);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return target[0].textureIds[0];
    }

    public void drawTexture(int textureId) {
        if (program == 0) {
            return;
        }
        GLES20.glUseProgram(program);
        quad.position(0);
        texcoords.position(0);
        GLES20.glVertexAttribPointer(positionLoc, 2, GLES20.GL_FLOAT, false, 0, quad);
        GLES20.glEnableVertexAttribArray(positionLoc);
        GLES20.glVertexAttribPointer(texcoordLoc, 2, GLES20.GL_FLOAT, false, 0, texcoords);
        GLES20.glEnableVertexAttribArray(texcoordLoc);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(samplerLoc, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionLoc);
        GLES20.glDisableVertexAttribArray(texcoordLoc);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public void destroy() {
        FrameBufferUtils.releaseFrameBuffers(target);
        target = null;
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] ok = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, ok, 0);
        if (ok[0] == 0) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    private static FloatBuffer floats(float[] values) {
        FloatBuffer fb = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(values).position(0);
        return fb;
    }
}
