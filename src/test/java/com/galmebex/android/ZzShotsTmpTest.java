package com.galmebex.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.galmebex.android.app.*;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzShotsTmpTest extends AppTest {
	static void shot(Activity a, String name) throws Exception {
		View decor = a.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(b));
		FileOutputStream out = new FileOutputStream("/tmp/shot-" + name + ".png");
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	@Test
	public void shots() throws Exception {
		logIn("fan", "tok-fan");
		PorrielaActivity bets = BetsTest.openBets();
		shot(bets, "bets");
		bets.findViewById(ResourceIds.buttonViewMyBets).performClick();
		MyBetsActivity mine = Robolectric.buildActivity(MyBetsActivity.class, org.robolectric.Shadows.shadowOf(bets).getNextStartedActivity()).setup().get();
		waitFor(() -> BetsTest.list(mine).getCount() == 5);
		settle();
		shot(mine, "mybets");
		PollActivity poll = PollPushTest.openPoll();
		shot(poll, "pollform");
		logIn("keeper", "tok-keeper");
		PollActivity res = PollPushTest.openPoll();
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
		shot(res, "pollresults");
		NotificationsTeamsActivity s = PollPushTest.open(NotificationsTeamsActivity.class, 7);
		waitFor(() -> ((ListView) s.findViewById(ResourceIds.listView)).getCount() == 7);
		settle();
		shot(s, "teams");
	}
}
