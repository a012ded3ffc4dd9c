// Stand-in for Firebase In-App Messaging's model.InAppMessage: the message a display is handed. None is ever made.
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {
}
