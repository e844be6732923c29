/*
 * EventBus payload with an int code and a message; listeners branch only on the code, so
 * AppActivity finishes on 404 and the splash test records 100.
 */
package com.mm.game.spiderman.bean;

/**
 * A coded app event: 100 when the splash's permission step is done, 404 to exit the app.
 */
public class CommomBusEvent {
    private int code;
    private String message;

    public CommomBusEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }
}
