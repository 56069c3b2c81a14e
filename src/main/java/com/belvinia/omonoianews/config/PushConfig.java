/*
 * Mutable static push settings: an on/off flag that starts off, and two endpoint URLs.
 */
package com.belvinia.omonoianews.config;

public final class PushConfig {
    public static boolean pushEnabled = false;
    public static String receiveUrl = "http://app-backend.example/push/receive.php";
    public static String deleteUrl = "http://app-backend.example/push/delete.php";
}
