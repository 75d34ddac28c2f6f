package com.galmebex.android.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.galmebex.android.LayoutResources;
import com.galmebex.android.MenuResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.adapters.TabPagerAdapter;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.GetCommentsRequest;
import com.galmebex.android.api.InsertCommentRequest;
import com.galmebex.android.api.match.DataMatch;
import com.galmebex.android.api.match.Match;
import com.galmebex.android.api.match.MatchBasicRequest;
import com.galmebex.android.api.match.MatchPagedRequest;
import com.jakewharton.android.viewpagerindicator.TitlePageIndicator;

import org.json.JSONObject;

/**
 * Match screen: a score board fragment on top and a pager of tabs below. As CommentsRequestFactory
 * it builds the comment list and post requests for this match.
 */
public class MatchActivity extends GalmebexActivity implements CommentsRequestFactory {
	
	// Recarga los comentarios si la subactividad devolvió cambios
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the one insertComment starts, and result code 1 means comments
		// changed. The comments fragment can still be unset, hence the null check.
		switch (requestCode) {
			case 1:
				if (resultCode == 1 && commentsFragment != null) {
					commentsFragment.loadComments();
				}
				break;
				
			default:
				super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(LayoutResources.match);

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// Launch extras win over saved state. With extras only matchId is read, so homeTeam,
		// awayTeam and albumIdPhotos stay null until a match load fills them.
		if (extras != null) {
			matchId = extras.getString("matchId");
		} else if (savedInstanceState != null) {
			matchId = savedInstanceState.getString("matchId");
		    	homeTeam = savedInstanceState.getString("home");
		    	awayTeam = savedInstanceState.getString("away");
		    	albumIdPhotos = savedInstanceState.getString("albumId");
			// The in-flight flag is restored so that an interrupted load can be restarted below.
			updating = savedInstanceState.getBoolean("updating", false);
			lastBoardUpdate = savedInstanceState.getLong("lastUpdatedTimeMillis", 0L);
		}

		UserSession session = getSession();
		String token = session.getToken();
		String siteId = session.getSiteId();
		// At least one of the two session values must be present. Otherwise the activity finishes
		// without building the pager, banner or menu.
		if ((token != null || siteId != null)) {
			MatchBoardFragment board = (MatchBoardFragment) getSupportFragmentManager().findFragmentById(ResourceIds.board);
			// Keeps the board's stored names, result and logo URLs across configuration changes.
			board.setRetainInstance(true);
			
			indicator = (TitlePageIndicator) findViewById(ResourceIds.indicator);
			pager = (ViewPager) findViewById(ResourceIds.pager);
			MatchPagerAdapter adapter = new MatchPagerAdapter(this);
			indicator.setOnPageChangeListener(adapter);
			TabPagerAdapter tadapter = new TabPagerAdapter(getSupportFragmentManager(), adapter);
			
			pager.setAdapter(tadapter);
			
			indicator.setViewPager(pager);
			
			adapter.onPageSelected(0);

			// Comprobar si estamos recuperando (si se requiere actualización)
			if (matchId != null) {
				// A launch with extras always reloads. A restored instance reloads only if a load
				// was running when state was saved.
				if (extras != null) {
						loadMatch(true);
				} else if (updating) {
					updating = false; // loadMatch() comprueba este flag, hay que ponerlo a false para que vuelva a cargar
					loadMatch(false);
				}
			} else {
				// With no match id, the server is asked for one and the spinner shows meanwhile.
				setSupportProgressBarIndeterminateVisibility(Boolean.TRUE);
				MatchIdCallback callback = new MatchIdCallback(this);
				new Match(callback, token, siteId).execute();
			}
		
			setupAdBanner();
			setupSlidingMenu();
		} else {
			finish();
		}
	}
	
	//Creación del menú de opciones.
	public boolean onCreateOptionsMenu(Menu menu) {
		//Infla el menú que contiene la opción de actualizar
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(MenuResources.match_options, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	//Provee el proceso que sucede tras pulsar en un objeto del menú de opciones.
	//El método indica si además, el procesamiento del elemento deberá cancelarse tras la ejecución de este manejador (comportamiento)
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean done = true;
		// The update item triggers a load and reports the item as handled even if loadMatch
		// declined to start.
		if (item.getItemId() == ResourceIds.update) {
			loadMatch(true);
		} else {
			done = super.onOptionsItemSelected(item);
		}
		return done;
	}
	
	/**
	 * A comments tab created once the match is known loads as soon as it is attached, as the
	 * other tabs load when they are created.
	 */
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		if (fragment == commentsFragment && matchId != null)
			commentsFragment.setMatchIdAndLoad(matchId);
	}

	protected void onPause() {
		super.onPause();
		stopPolling();
	}
	
	protected void onResume() {
		super.onResume();
		startPolling();  	
	}

	/**
	 * These are the same keys onCreate reads back when the intent has no extras.
	 */
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		outState.putString("matchId", matchId);
		outState.putString("home", homeTeam);
		outState.putString("away", awayTeam);
		outState.putString("albumId", albumIdPhotos);
		outState.putBoolean("updating", updating);
		outState.putLong("lastUpdatedTimeMillis", lastBoardUpdate);
	}
	
	// Crea el manejador de actualización periódica del partido si no existe
	public boolean startPolling() {
		boolean done;
		if (pollTimer != null) {
			done = false;
		} else {
			pollTimer = new MatchRefreshHandler(this);
			done = true;
		}
		return done;
	}
	
	/**
	 * Returns false when nothing is set. Clearing the reference lets the next startPolling create
	 * a fresh handler.
	 */
	public boolean stopPolling() {
		boolean done;
		if (pollTimer == null) {
			done = false;
		} else {
			pollTimer.running = true;
			pollTimer = null;
			done = true;
		}
		return done;
	}

	// Ayuda para el envío de comentarios
	
	// Creación de la petición paginada para comentarios
	@Override
	public GetCommentsRequest createPagedRequest(ApiCallback callback, String token, String siteId, String itemId, int page) {
		return new MatchPagedRequest(callback, token, siteId, itemId, page);
	}

	// Creación de la petición para emitir nuevos comentarios
	@Override
	public InsertCommentRequest createPostRequest(ApiCallback callback, String token, String itemId, String body) {
		return new MatchBasicRequest(callback, token, itemId, body);
	}

	@Override
	public void reset() {
	}

	// Abre la subactividad de comentarios para el comentario indicado de este partido
	@Override
	public void insertComment(JSONObject data) {
		if (matchId != null && data != null) {
			Intent launch = new Intent(this, SubCommentsActivity.class);
			// The sub-activity's parameters go through static fields, so they must be set before
			// the start call. Request code 1 is matched in onActivityResult.
			SubCommentsActivity.pendingMode = 1;
			SubCommentsActivity.pendingItemId = matchId;
			SubCommentsActivity.pendingComment = data;
			startActivityForResult(launch, 1);
		}
	}

	/**
	 * Returns false when a load is already running, there is no match id, or neither session value
	 * exists. updating is set before the request runs, so later calls are ignored until it is
	 * cleared. scheduled is only handed on to the callback.
	 */
	public boolean loadMatch(boolean scheduled) {
		boolean done = false;
		if (!updating && matchId != null) {
			UserSession session = getSession();
			String token = session.getToken();
			String siteId = session.getSiteId();
			if (token != null || siteId != null) {
				setSupportProgressBarIndeterminateVisibility(Boolean.TRUE);
				
				updating = true;
				
				MatchLoadCallback callback = new MatchLoadCallback(this);
				callback.scheduled = scheduled;
				new DataMatch(callback, token, siteId, matchId).execute();
				
				done = true;
			}	
		}
		return done;
	}
    
	String matchId = null;
	String homeTeam = null;
	String awayTeam = null;
	String albumIdPhotos = null;
	boolean updating = false;
	long lastBoardUpdate = 0L;
	int matchStatusId = 0;
	int minute = 0;
	
	int selectedPage = 0;
	int pageCount = 0;
	
	private ViewPager pager;
	private TitlePageIndicator indicator;
	
	CommentsFragment commentsFragment;

	MatchEventsFragment eventsFragment;
	MatchExtraInfoFragment extraInfoFragment;
	MatchPhotosFragment photosFragment;
	

	// Manejador de la actualización periódica del partido
	private MatchRefreshHandler pollTimer = null;
}
