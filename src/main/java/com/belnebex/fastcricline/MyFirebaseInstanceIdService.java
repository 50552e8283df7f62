/*
 * Empty subclass; Firebase's instance-ID base class supplies all behaviour.
 */
package com.belnebex.fastcricline;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {
}
