/*
 * Holds one message's id, title, description and link; same-package code sets the package-private
 * fields directly, and the getters read them.
 */
package com.telnera.mobile.messaging;

public class Message
{
    int id;
    String title;
    String description;
    String link;

    public int getId()
    {
        return id;
    }

    public String getTitle()
    {
        return title;
    }

    public String getDescription()
    {
        return description;
    }

    public String getLink()
    {
        return link;
    }
}
