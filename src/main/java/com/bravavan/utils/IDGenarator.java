/*
 * Builds random identifiers from UUID.randomUUID with the hyphens stripped, leaving 32 lowercase
 * hex characters.
 */
package com.bravavan.utils;

import java.util.UUID;

public class IDGenarator {


    public static String getRandomID() {

        UUID uuid = UUID.randomUUID();
        String temp = uuid.toString();
        String uid = temp.replace("-", "");
        return uid;
    }
}
