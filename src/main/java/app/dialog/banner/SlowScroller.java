/*
 * Makes every scroll take duration milliseconds, 1000 by default, because both startScroll
 * overloads ignore any requested duration. Changing duration affects later scrolls.
 */
package app.dialog.banner;

import android.content.Context;
import android.widget.Scroller;

public class SlowScroller extends Scroller {
    public int duration = 1000;

    public SlowScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int requestedDuration) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
