/*
 * Gets the recommend-text dialog fragment through the router, shows it on a fresh
 * FragmentActivity, and checks the live character count, the send callback, and cancel.
 */
package com.lansator.needou.message.mvp.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServerRule;
import framework.router.core.launcher.instance.RouterSingleton;

@RunWith(RobolectricTestRunner.class)
public class AddRecommendDialogFragmentTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    private static AddRecommendDialogFragment open() {
        AddRecommendDialogFragment fragment = (AddRecommendDialogFragment) RouterSingleton.getRouter()
                .build("/message/add_commend_dialog_fragment").navigation();
        fragment.show(Robolectric.setupActivity(FragmentActivity.class).getSupportFragmentManager(), "add_commend");
        // Idling commits the show transaction, so the binding and its views exist before the tests
        // use them.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void typedTextIsCountedAndHandedToTheListenerOnSend() {
        AddRecommendDialogFragment fragment = open();
        List<View> sent = new ArrayList<>();
        fragment.setOnSendClick(sent::add);
        fragment.binding.contentEdit.setText("你好呀");
        // The count follows each text change: the three characters of "你好呀" show as 3.
        assertEquals("3", fragment.binding.countText.getText().toString());
        fragment.binding.sendButton.performClick();
        // The listener receives the input view itself, not its text, and the text is left in place
        // after sending.
        assertSame(fragment.binding.contentEdit, sent.get(0));
        assertEquals("你好呀", fragment.binding.contentEdit.getText().toString());
    }

    @Test
    public void withoutAListenerSendDoesNothingAndCancelCloses() {
        AddRecommendDialogFragment fragment = open();
        fragment.binding.contentEdit.setText("hi");
        fragment.binding.sendButton.performClick();
        // With no listener set, send leaves the text as typed.
        assertEquals("hi", fragment.binding.contentEdit.getText().toString());
        fragment.binding.cancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel dismisses the dialog; after idling, the fragment is no longer added.
        assertFalse(fragment.isAdded());
    }
}
