// Stand-in for the Flutter embedding's FlutterView (io.flutter:flutter_embedding): the view that
// would show Flutter's frames; with no engine it stays empty.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

public class FlutterView extends FrameLayout {

    public FlutterView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }
}
