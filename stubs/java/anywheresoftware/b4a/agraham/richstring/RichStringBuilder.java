// Stand-in for the RichString B4A library: text whose parts between two markers are styled.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class RichStringBuilder {
    public static class RichString {
        private SpannableStringBuilder text;

        public void Initialize(CharSequence text) {
            this.text = new SpannableStringBuilder(text);
        }

        /** Colours each part between a pair of markers, and removes the markers. */
        public void Color2(int color, String marker) {
            int start;
            while ((start = text.toString().indexOf(marker)) >= 0) {
                text.delete(start, start + marker.length());
                int end = text.toString().indexOf(marker, start);
                if (end < 0) {
                    break;
                }
                text.delete(end, end + marker.length());
                text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        public CharSequence getObject() {
            return text;
        }
    }
}
