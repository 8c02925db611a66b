package com.ixtafen.starjump;

import com.ixtafen.star.LeaderBordImp;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Google Play Games sign-in, leaderboard and achievements, which are not rebuilt
 * here. Nobody is ever signed in and nothing is shown; the best submitted score and the unlocked
 * achievement ids are only kept in memory.
 */
public class PlayGamesStandIn implements LeaderBordImp {

  public int bestScore;
  public final Set<String> achievements = new LinkedHashSet<String>();

  public void loginGPGS() {
  }

  public void submitScoreGPGS(int score) {
    bestScore = Math.max(bestScore, score);
  }

  public void signOutGPGS() {
  }

  public void showAchievement() {
  }

  public void showLeaderBoardGPGS() {
  }

  public boolean getIsSignedInGPGS() {
    return false;
  }

  public void unlockAchievementGPGS(String id) {
    achievements.add(id);
  }
}
