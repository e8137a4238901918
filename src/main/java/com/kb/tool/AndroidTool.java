/*
 * Opens the detail page for the given game id from Unity's current activity. If the target package
 * is installed, it sends a VIEW intent with a custom-scheme URI limited to that package. Otherwise
 * the package lookup throws NameNotFoundException, and the catch branch opens an HTTPS page for
 * the same id in any app that handles it.
 */
package com.kb.tool;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

//Android工具类
public class AndroidTool {
    public static void OpenOnHYKB(String gameId) {
        try {
            // 获取包管理器
            PackageManager pm = UnityPlayer.currentActivity.getPackageManager();
            // 检查是否安装了目标包
            pm.getPackageInfo("com.xmcy.hykb", PackageManager.GET_GIDS);
            Log.i("Unity-Android-studio", "--------安装好游快爆---");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // 跳转至游戏详情页
            Uri uri = Uri.parse(String.format("hykb://openTopic?type=gamedetail&gameId=%s", gameId));
            intent.setData(uri);
            // Pinning the package keeps any other handler of the scheme from being offered.
            intent.setPackage("com.xmcy.hykb");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            UnityPlayer.currentActivity.startActivity(intent);

        } catch (PackageManager.NameNotFoundException e) {
            Log.i("Unity-Android-studio", "------没有安装好游快爆---");
            Intent intent = new Intent();
            Uri uri = Uri.parse(String.format("https://www.3839.com/a/%s.htm", gameId));
            intent.setData(uri);
            intent.setAction(Intent.ACTION_VIEW);
            UnityPlayer.currentActivity.startActivity(intent);
            // 打印堆栈日志
            e.printStackTrace();
        }
    }
}
