/*
 * EventBus payload whose url AppActivity puts into the "url" extra when it starts
 * CommontWebActivity.
 */
package com.mm.game.spiderman.bean;

/**
 * A request to open a web page.
 */
public class UrlBean {
    private String url;
    private int type;

    public UrlBean(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }
}
