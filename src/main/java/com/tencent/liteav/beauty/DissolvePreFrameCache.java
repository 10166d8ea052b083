/*
 * Delays a stream of GL textures by a set number of frames. A pool of offscreen frame buffers
 * rotates between a filled list (idleFrames) and a free list (busyFrames). Each processFrame call
 * first sends the oldest stored frame through a dissolve blend filter as output, then draws the
 * new input into a free buffer. setSize should come before setFrameCount, because buffers are
 * allocated at the stored width and height. release frees the filter and the buffers.
 */
package com.tencent.liteav.beauty;

import android.opengl.GLES20;
import android.util.Log;

import com.tencent.liteav.basic.gl.FrameBufferUtils;

import java.util.ArrayList;

public class DissolvePreFrameCache
{
    private static String                                   TAG = "avePreFrame";
    private ArrayList<FrameBufferUtils.FrameBuffer> idleFrames = new ArrayList<>();
    private ArrayList<FrameBufferUtils.FrameBuffer> busyFrames = new ArrayList<>();
    /**
     * Delay depth, which is also the number of frame buffers allocated by setFrameCount.
     */
    private int                                             frameCount = 1;
    private com.tencent.liteav.basic.gl.DissolveBlendFilter dissolveFilter = null;
    private FrameBufferUtils.FrameBuffer[] frameBuffers = null;
    /**
     * Stays -1 until applySize runs.
     */
    private int                                             width = -1, height = -1;

    public boolean setSize(int width, int height)
    {
        return applySize(width, height);
    }

    /**
     * Creates the filter lazily. If init fails, the filter is reset to null, so a later call tries
     * again.
     */
    private boolean applySize(int width, int height)
    {
        if (dissolveFilter == null)
        {
            dissolveFilter = new com.tencent.liteav.basic.gl.DissolveBlendFilter();
            dissolveFilter.setOffscreen(true);
            if (!dissolveFilter.init())
            {
                Log.e(TAG, "mDissolveBlendFilter init Failed!");
                dissolveFilter = null;
                return false;
            }
        }

        if (null != dissolveFilter)
        {
            dissolveFilter.setSize(width, height);
        }

        this.width = width;
        this.height = height;

        return true;
    }

    public void resize(int width, int height)
    {
        applySize(width, height);
    }

    // Frames cycle between the two lists: once enough frames are cached, the oldest
    // cached texture is returned, and the incoming texture is drawn into a free buffer.
    public int processFrame(int inTextureId)
    {
        int outTextureId = -1;
        FrameBufferUtils.FrameBuffer forwardFrame = null;
        // With frameCount 2, the first two calls fill buffers A and B and return -1. The third
        // call outputs A, which holds the first input, and then redraws A with the third input.
        if (idleFrames.size() >= frameCount)
        {
            FrameBufferUtils.FrameBuffer idleHead = null;
            if (idleFrames.size() > 0)
            {
                idleHead = idleFrames.get(0);
            }

            if (idleHead != null)
            {
                if (dissolveFilter != null)
                {
                    // This read must happen before the same buffer is redrawn below; otherwise its
                    // stored frame would be overwritten before it is output.
                    outTextureId = dissolveFilter.processTexture(idleHead.textureIds[0]);
                }
                busyFrames.add(idleHead);
                idleFrames.remove(0);
            }
        }

        if (busyFrames.size() > 0)
        {
            forwardFrame = busyFrames.get(0);
        }

        if (null != forwardFrame)
        {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, forwardFrame.frameBufferIds[0]);
            if (dissolveFilter != null)
            {
                dissolveFilter.drawTexture(inTextureId);
            }
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

            idleFrames.add(forwardFrame);
            busyFrames.remove(0);
        }

        return outTextureId;
    }

    public void setFrameCount(int count)
    {
        frameCount = count;
        // Buffers are rebuilt only when the count changes. New buffers all start in busyFrames, so
        // the delay refills from empty.
        if (null == frameBuffers || frameBuffers.length != frameCount)
        {
            FrameBufferUtils.releaseFrameBuffers(frameBuffers);
            clearFrames();
            frameBuffers = FrameBufferUtils.createFrameBuffers(frameBuffers, frameCount, width, height);
            for (int i = 0; i < frameBuffers.length; i++)
            {
                busyFrames.add(frameBuffers[i]);
            }
        }
    }

    public void clearFrames()
    {
        // Only drops list references; the GL buffers stay in frameBuffers until setFrameCount or
        // release frees them.
        busyFrames.clear();
        idleFrames.clear();
    }

    public void release()
    {
        if (dissolveFilter != null)
        {
            dissolveFilter.destroy();
            dissolveFilter = null;
        }
        FrameBufferUtils.releaseFrameBuffers(frameBuffers);
        frameBuffers = null;
        clearFrames();
    }
}
