/*
 * Empty subclass; incoming messages get FirebaseMessagingService's default handling.
 */
package com.belnebex.fastcricline;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessaginService extends FirebaseMessagingService {
}
