// Stand-in for Google Play services Tasks (play-services-tasks), which can't run here: it comes
// with Google's Play services libraries, which need Google's services app on a device. It carries
// the other stand-ins' results.
// The producer's side of a Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {

    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.setResult(result);
    }
}
