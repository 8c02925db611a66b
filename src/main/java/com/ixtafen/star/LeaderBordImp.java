/*
 * Sign-in, score submission, achievement and leaderboard hooks that StarGame receives at
 * construction and keeps in a public field.
 */
package com.ixtafen.star;

public interface LeaderBordImp {

    public void loginGPGS();

    public void submitScoreGPGS(int score);



    public void signOutGPGS();

    public void showAchievement();

    public void showLeaderBoardGPGS();

    public boolean getIsSignedInGPGS();

    public void unlockAchievementGPGS(String string);

}
