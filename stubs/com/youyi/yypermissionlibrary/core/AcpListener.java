// Stand-in for the vendor's permission SDK (com.youyi.yypermissionlibrary), which no registry serves:
// the answer to a permission request.
package com.youyi.yypermissionlibrary.core;

import java.util.List;

public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
