// Stands in for R8-merged androidx.compose.ui.graphics.ColorKt + RectangleShapeKt: a = RectangleShape, c = Color(long).
package Z;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class y_2 {
    public static final Shape a = RectangleShapeKt.getRectangleShape();

    private y_2() {}

    public static long c(long argb) { return ColorKt.Color(argb); }
}
