// Stand-in for the B4A runtime's IOnActivityResult: what receives another activity's result.
package anywheresoftware.b4a;

import android.content.Intent;

public interface IOnActivityResult {
    void ResultArrived(int resultCode, Intent intent);
}
