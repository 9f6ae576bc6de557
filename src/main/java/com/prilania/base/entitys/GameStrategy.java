/*
 * Serializable holder for a guide's title, content text and picture source.
 */
package com.prilania.base.entitys;

import java.io.Serializable;

public class GameStrategy implements Serializable {

    public String title;
    public String content;
    public String picture;
}
