/* Stand-in for Firebase encoders' EncodingException (not served). */
package com.google.firebase.encoders;

public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
