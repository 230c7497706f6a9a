// Stand-in for Facebook's Android SDK, a sign-in and sharing service that can't be reached here.
package com.facebook;

public enum HttpMethod {
    GET,
    DELETE
}
