/*
 * Reads the signed-in player's name once at init and returns "" when there is none. It stores the
 * saved game as the "saved_game" value in CDataManager, and getSavedGame calls the listener at
 * once with that string or with null.
 */
package application.ctl_1_21.play_services;

import application.ctl_1_21.CDataManager;
import application.ctl_1_21.utils.ICustomEventListener;

import games.SignIn;

public class CPlayService {
    private static final CPlayService instance = new CPlayService();
    private String _szUserName;

    public static CPlayService getInstance() { return instance; }

    public void init(android.app.Activity oActivity, android.content.Context oContext) { _szUserName = SignIn.szPlayerName; }

    public String getUserName() { return _szUserName != null ? _szUserName : ""; }

    public void getSavedGame(ICustomEventListener oListener) { oListener.call(CDataManager.getInstance().getData("saved_game")); }

    public void saveGame(String szData) { CDataManager.getInstance().setData("saved_game", szData); }
}
