package garrevik.photosuit.eraser;

import android.content.Context;
import android.view.View;

// SKELETON: to be written
public class ShaderView extends View {
    public ShaderView(Context context) { super(context); }
}
