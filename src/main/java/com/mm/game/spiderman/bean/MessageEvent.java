/*
 * Immutable id and content pair that AppActivity passes to the reward video manager and later
 * echoes, JSON-quoted, into the game's rewardVideoCallBack script.
 */
package com.mm.game.spiderman.bean;

/**
 * A reward video request from the game: its id and content come back with the result.
 */
public class MessageEvent {
    private String id;
    private String content;

    public MessageEvent(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
