// Stand-in for Google Play services Tasks (play-services-tasks), which can't run here: it comes
// with Google's Play services libraries, which need Google's services app on a device. It carries
// the other stand-ins' results.
// Told when a Task is done.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
