/*
 * Converts Android stylus handwriting gestures into GestureData records for the renderer.
 * fromHandwritingGesture checks the gesture's concrete type, records one histogram sample for it,
 * and fills an action code, a granularity flag, fallback text and start/end rectangles. It builds
 * those fields with the three helpers: rectFToRect, pointToRect and toShortArray. Area-based
 * select and delete gestures collapse to two points on the area's horizontal midline. Range
 * gestures keep their start and end areas as full rectangles. An unsupported gesture type yields
 * null and records no sample.
 */
package wellenex;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;

import org.chromium.gfx.mojom.Rect;

public abstract class HandwritingGestures {
    /**
     * Each recognised branch records its sample before building a fresh GestureData, so every
     * converted gesture is counted exactly once. Granularity becomes 1 only for
     * HandwritingGesture.GRANULARITY_WORD (value 1); character or any other granularity becomes 0.
     */
    public static GestureData fromHandwritingGesture(HandwritingGesture handwritingGesture) {
        if (handwritingGesture instanceof SelectGesture) {
            InputMetrics.recordHistogram(4, 11, "InputMethod.StylusHandwriting.Gesture");
            SelectGesture selectGesture = (SelectGesture) handwritingGesture;
            GestureData gestureData = new GestureData();
            gestureData.action = 4;
            gestureData.granularity = selectGesture.getGranularity() == 1 ? 1 : 0;
            gestureData.fallbackText = toShortArray(selectGesture.getFallbackText());
            RectF selectionArea = selectGesture.getSelectionArea();
            // Selection spans the horizontal middle line of the area
            PointF PointFA = new PointF(selectionArea.left, (selectionArea.top + selectionArea.bottom) / 2.0f);
            // Example: for an area with left 10, top 20, right 110 and bottom 60, the two points
            // are (10, 40) and (110, 40). They become zero-size rectangles at x 10 and x 110, both
            // with y 40.
            PointF PointFB = new PointF(selectionArea.right, (selectionArea.top + selectionArea.bottom) / 2.0f);
            Rect[] rectArr = {pointToRect(PointFA), pointToRect(PointFB)};
            gestureData.startRect = rectArr[0];
            gestureData.endRect = rectArr[1];
            return gestureData;
        } else if (handwritingGesture instanceof InsertGesture) {
            InputMetrics.recordHistogram(5, 11, "InputMethod.StylusHandwriting.Gesture");
            InsertGesture insertGesture = (InsertGesture) handwritingGesture;
            GestureData gestureData = new GestureData();
            gestureData.action = 1;
            gestureData.granularity = 0;
            gestureData.fallbackText = toShortArray(insertGesture.getFallbackText());
            gestureData.textToInsert = toShortArray(insertGesture.getTextToInsert());
            // An insertion carries a single point, so endRect is not assigned in this branch.
            gestureData.startRect = pointToRect(insertGesture.getInsertionPoint());
            return gestureData;
        } else if (handwritingGesture instanceof DeleteGesture) {
            InputMetrics.recordHistogram(6, 11, "InputMethod.StylusHandwriting.Gesture");
            DeleteGesture deleteGesture = (DeleteGesture) handwritingGesture;
            GestureData gestureData = new GestureData();
            gestureData.action = 0;
            gestureData.granularity = deleteGesture.getGranularity() == 1 ? 1 : 0;
            gestureData.fallbackText = toShortArray(deleteGesture.getFallbackText());
            RectF deletionArea = deleteGesture.getDeletionArea();
            // Same midline reduction as the select branch, so a deletion area also becomes a left
            // and a right point.
            PointF PointFA = new PointF(deletionArea.left, (deletionArea.top + deletionArea.bottom) / 2.0f);
            PointF PointFB = new PointF(deletionArea.right, (deletionArea.top + deletionArea.bottom) / 2.0f);
            Rect[] rectArr = {pointToRect(PointFA), pointToRect(PointFB)};
            gestureData.startRect = rectArr[0];
            gestureData.endRect = rectArr[1];
            return gestureData;
        } else if (handwritingGesture instanceof RemoveSpaceGesture) {
            InputMetrics.recordHistogram(7, 11, "InputMethod.StylusHandwriting.Gesture");
            RemoveSpaceGesture removeSpaceGesture = (RemoveSpaceGesture) handwritingGesture;
            GestureData gestureData = new GestureData();
            gestureData.action = 2;
            gestureData.granularity = 0;
            gestureData.fallbackText = toShortArray(removeSpaceGesture.getFallbackText());
            // The start and end points are used directly, each as a zero-size rectangle.
            gestureData.startRect = pointToRect(removeSpaceGesture.getStartPoint());
            gestureData.endRect = pointToRect(removeSpaceGesture.getEndPoint());
            return gestureData;
        } else if (handwritingGesture instanceof JoinOrSplitGesture) {
            InputMetrics.recordHistogram(8, 11, "InputMethod.StylusHandwriting.Gesture");
            JoinOrSplitGesture joinOrSplitGesture = (JoinOrSplitGesture) handwritingGesture;
            GestureData gestureData = new GestureData();
            gestureData.action = 3;
            gestureData.granularity = 0;
            gestureData.fallbackText = toShortArray(joinOrSplitGesture.getFallbackText());
            // Only one point is needed, so endRect is left unassigned.
            gestureData.startRect = pointToRect(joinOrSplitGesture.getJoinOrSplitPoint());
            return gestureData;
        } else if (handwritingGesture instanceof SelectRangeGesture) {
            InputMetrics.recordHistogram(9, 11, "InputMethod.StylusHandwriting.Gesture");
            SelectRangeGesture selectRangeGesture = (SelectRangeGesture) handwritingGesture;
            GestureData gestureData = new GestureData();
            gestureData.action = 4;
            gestureData.granularity = selectRangeGesture.getGranularity() == 1 ? 1 : 0;
            gestureData.fallbackText = toShortArray(selectRangeGesture.getFallbackText());
            // Unlike SelectGesture, the start and end areas are converted whole, so their width
            // and height survive.
            gestureData.startRect = rectFToRect(selectRangeGesture.getSelectionStartArea());
            gestureData.endRect = rectFToRect(selectRangeGesture.getSelectionEndArea());
            return gestureData;
        } else if (!(handwritingGesture instanceof DeleteRangeGesture)) {
            return null;
        } else {
            InputMetrics.recordHistogram(10, 11, "InputMethod.StylusHandwriting.Gesture");
            DeleteRangeGesture deleteRangeGesture = (DeleteRangeGesture) handwritingGesture;
            GestureData gestureData = new GestureData();
            gestureData.action = 0;
            gestureData.granularity = deleteRangeGesture.getGranularity() == 1 ? 1 : 0;
            gestureData.fallbackText = toShortArray(deleteRangeGesture.getFallbackText());
            gestureData.startRect = rectFToRect(deleteRangeGesture.getDeletionStartArea());
            gestureData.endRect = rectFToRect(deleteRangeGesture.getDeletionEndArea());
            return gestureData;
        }
    }

    /**
     * Each field is rounded on its own, so edges can drift by one pixel. Example: left 1.4 and
     * right 3.6 give x 1 and width round(2.2) = 2, so the right edge lands at 3, not round(3.6) =
     * 4.
     */
    public static Rect rectFToRect(RectF rectF) {
        Rect rect = new Rect();
        rect.x = Math.round(rectF.left);
        rect.y = Math.round(rectF.top);
        rect.width = Math.round(rectF.right - rectF.left);
        rect.height = Math.round(rectF.bottom - rectF.top);
        return rect;
    }

    /**
     * Produces a zero-size rectangle that marks a position. Math.round rounds halves upward, so
     * 2.5 becomes 3 and -2.5 becomes -2.
     */
    public static Rect pointToRect(PointF pointF) {
        Rect rect = new Rect();
        rect.x = Math.round(pointF.x);
        rect.y = Math.round(pointF.y);
        rect.width = 0;
        rect.height = 0;
        return rect;
    }

    /**
     * Null becomes an empty array. Each UTF-16 code unit is cast to short one to one, so a
     * surrogate pair stays two entries. Units above 0x7FFF turn negative: U+00E9 gives 233, while
     * U+FFFF gives -1.
     */
    public static ShortTextData toShortArray(String str) {
        String str2 = str == null ? "" : str;
        int length = str2.length();
        short[] sArr = new short[length];
        for (int i = 0; i < length; i++) {
            sArr[i] = (short) str2.charAt(i);
        }
        ShortTextData shortTextData = new ShortTextData();
        shortTextData.data = sArr;
        return shortTextData;
    }
}
