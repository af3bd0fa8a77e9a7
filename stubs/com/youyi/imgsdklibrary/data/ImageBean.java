// Stand-in for the vendor's picture SDK (com.youyi.imgsdklibrary), which no registry serves:
// one picked picture.
package com.youyi.imgsdklibrary.data;

public class ImageBean {
    private final String imagePath;

    public ImageBean(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
