// Stand-in for Fotoapparat's frame processor callback.
package io.fotoapparat.preview;

public interface FrameProcessor {
    void process(Frame frame);
}
