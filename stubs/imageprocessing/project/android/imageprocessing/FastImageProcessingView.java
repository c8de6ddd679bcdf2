// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain view standing in for the render surface; requestRender renders its pipeline once.
 */
public class FastImageProcessingView extends View {

    private FastImageProcessingPipeline pipeline;

    public FastImageProcessingView(Context context) {
        super(context);
    }

    public FastImageProcessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPipeline(FastImageProcessingPipeline pipeline) {
        this.pipeline = pipeline;
    }

    /** Renders the pipeline once if it is started and not paused. */
    public void requestRender() {
        if (pipeline != null) {
            pipeline.render();
        }
    }
}
