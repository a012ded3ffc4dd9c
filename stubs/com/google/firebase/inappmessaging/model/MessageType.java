// Stand-in for Firebase In-App Messaging's model.MessageType: the kinds of message the code names.
package com.google.firebase.inappmessaging.model;

public enum MessageType {
    BANNER,
    CARD,
    MODAL,
    IMAGE_ONLY
}
