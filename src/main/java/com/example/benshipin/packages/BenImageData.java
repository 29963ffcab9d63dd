/*
 * Holds an image id and image URL, both defaulting to empty strings.
 */
package com.example.benshipin.packages;

import cn.com.elrotor.mobile.common.utils.NotProguard;

@NotProguard
public class BenImageData {

    public String Id = "";
    public String imageUrl = "";
}
