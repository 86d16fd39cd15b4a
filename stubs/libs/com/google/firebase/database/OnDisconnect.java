// Stand-in for Firebase Realtime Database's OnDisconnect. The in-memory tree lives and dies with
// the process, so there is no later disconnect for a write to wait for: it is accepted and kept
// nowhere.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class OnDisconnect {

    OnDisconnect() {
    }

    public Task<Void> setValue(Object value) {
        return Tasks.forResult(null);
    }
}
