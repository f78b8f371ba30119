package com.evtalor.map.distance.calculator;

import android.content.Intent;

import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.dashboard.DashboardActivity;
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.splash.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void launcherIntentOpensTheDashboard() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        SplashActivity splash = open(launch);
        assertTrue(splash.isFinishing());
        assertTrue(openNext() instanceof DashboardActivity);
    }
}
