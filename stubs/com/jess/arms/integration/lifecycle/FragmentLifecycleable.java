// Stand-in for MVPArms' FragmentLifecycleable (com.jess.arms, not served): a fragment that publishes its lifecycle events.
package com.jess.arms.integration.lifecycle;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.Subject;

public interface FragmentLifecycleable {
    @NonNull
    Subject<FragmentEvent> lifecycle();
}
