/*
 * Handles messages for a HandlerController: a message whose what is 1 marks the controller ready
 * and, when a listener is set, asks it to hide controls.
 */
package app.handler;

import android.os.Handler;
import android.os.Message;

import java.util.Objects;

import whatsapp.scan.whatscan.ui.handler.HandlerController;

public final class HandlerCallback implements Handler.Callback {
	public final HandlerController controller;

	@Override
	public final boolean handleMessage(Message message) {
		Objects.requireNonNull(this.controller);
		if (1 == message.what) {
			this.controller.ready = true;
			HandlerController.HandlerListener listener = this.controller.listener;
			if (listener != null) {
				listener.hideControls();
			}
		}
		// Returning false lets the Handler go on to its own handleMessage for every message,
		// including what 1.
		return false;
	}

	public HandlerCallback(HandlerController controller) {
		this.controller = controller;
	}
}
