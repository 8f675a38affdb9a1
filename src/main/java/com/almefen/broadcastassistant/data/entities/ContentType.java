/*
 * Lists seven named content kinds as a plain enum with no fields or behaviour.
 */
package com.almefen.broadcastassistant.data.entities;

public enum ContentType {

    APP,
    ZTIME,
    CTIME,
    CALL_ALWAYS,
    CALL_C_TIMES,
    BATTERY,
    TEST
}
