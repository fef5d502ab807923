package qualerix.earnmoneyvideoapps.earnmoneywatchvideos.fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.R;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.MakeMoney_Activity.MakeMoney_InstallOfferAppActivity;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.MakeMoney_Activity.MakeMoney_MainActivity;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.adapter.OfferAdapter;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.adapter.RecyclerItemClickListener;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.model.OfferModel;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils.AppConstants;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils.AppUtils;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

public class EarnCoinFragment extends Fragment {

	private List<OfferModel> offerList = new ArrayList<OfferModel>();
	private StartAppAd startAppAd = new StartAppAd(s());

	// Containing our RecyclerView.
	RecyclerView recyclerView;
	OfferModel currentOffer;
	OfferAdapter offerAdapter;

	@Override
	public void b(@Nullable Bundle savedInstanceState) {
		super.b(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {

		// Inflate the layout.
		View rootView = inflater.inflate(R.layout.makemoney_earncoin, container, false);

		// Set offer data
		loadOffers();

		// Finding the RecyclerView
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
		setupRecyclerView();

		return rootView;
	}

	private void loadOffers() {
		offerList.clear();
		for (int i = 0; i < AppConstants.OFFER_ITEMS.length; i++) {

			currentOffer = new OfferModel(AppConstants.OFFER_ITEMS[i]);
			offerList.add(currentOffer);
		}
	}

	/**
	 * Here we bind the RecyclerView to the GridLayoutManager
	 * And also setting the adapter to the RecyclerView
	 */
	private void setupRecyclerView() {
		offerAdapter = new OfferAdapter(offerList, s());
		recyclerView.setLayoutManager(new GridLayoutManager(s(), 1));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(offerAdapter);
		offerAdapter.f();

		recyclerView.a(new RecyclerItemClickListener(s(), recyclerView,
				new RecyclerItemClickListener.ItemClickCallback() {
					@Override
					public void onItemClick(View view, int position) {

						if (position == 0) {
							if (AppUtils.isNetworkAvailable(s())) {
								openOfferCategory("superoffers");

							} else {
								AppUtils.showNetworkError(s());
							}
						}

						if (position == 1) {
							if (AppUtils.isNetworkAvailable(s())) {
								showWatchVideoDialog();
							} else {
								AppUtils.showNetworkError(s());
							}
						}

						if (position == 2) {
							if (AppUtils.isNetworkAvailable(s())) {
								openOfferCategory("topoffers");
							} else {
								AppUtils.showNetworkError(s());
							}
						}

						if (position == 3) {
							String appName = "" + s().getPackageName();
							// Open the store page, falling back to the web page when no store app is present
							try {
							     startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+appName)));
							} catch (ActivityNotFoundException anfe) {
							    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+appName)));
							}
						}

						if (position == 4) {
							if (AppUtils.isNetworkAvailable(s())) {
								showWatchVideoDialog();
							} else {
								AppUtils.showNetworkError(s());
							}
						}

						if (position == 5) {
							if (AppUtils.isNetworkAvailable(s())) {
								openOfferCategory("amazing");
							} else {
								AppUtils.showNetworkError(s());
							}
						}

						if (position == 6) {
							if (AppUtils.isNetworkAvailable(s())) {
								showWatchVideoDialog();
							} else {
								AppUtils.showNetworkError(s());
							}
						}

						if (position == 7) {
							if (AppUtils.isNetworkAvailable(s())) {
								openOfferCategory("brilliant");
							} else {
								AppUtils.showNetworkError(s());
							}
						}
					}

					@Override
					public void onItemLongClick(View view, int position) {

					}
				}));
	}


	public void openOfferCategory(String category) {
		Intent installIntent = new Intent(s(), MakeMoney_InstallOfferAppActivity.class);
		installIntent.putExtra(AppConstants.EXTRA_OFFER_CATEGORY, category);
		startActivity(installIntent);
	}

	public void showWatchVideoDialog() {
		final Dialog dialog = new Dialog(s());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.makemoney_dialog_watch_video);
		TextView tvEarnPoint = (TextView) dialog.findViewById(R.id.tv_earn_point);
		tvEarnPoint.setText("Watch video completed and earn +" + AppConstants.VIDEO_POINTS + " point");
		TextView tvOkay = (TextView) dialog.findViewById(R.id.tv_okay);
		tvOkay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				loadRewardedVideo();
			}
		});
		dialog.show();
	}

	public void awardPoints() {
		int previousPoints = Integer.parseInt(AppUtils.getPreference(s(), AppConstants.KEY_TOTAL_POINTS, "0"));

		int updatedPoints = previousPoints + AppConstants.VIDEO_POINTS;

		AppUtils.setPreference(s(), AppConstants.KEY_TOTAL_POINTS, "" + updatedPoints);

		((MakeMoney_MainActivity) s()).updatePoints("" + AppUtils.getPreference(s(), AppConstants.KEY_TOTAL_POINTS, "0"));

		final Dialog dialog = new Dialog(s());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.makemoney_dialog_earn_points);
		TextView tvEarnPoint = (TextView) dialog.findViewById(R.id.tv_earn_point);
		tvEarnPoint.setText("You have earn +" + AppConstants.VIDEO_POINTS + " point");
		TextView tvOkay = (TextView) dialog.findViewById(R.id.tv_okay);
		tvOkay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				showInterstitialAd();
			}
		});
		dialog.show();
	}

	public void showInterstitialAd() {

		startAppAd.showAd(new AdDisplayListener() {
			@Override
			public void adHidden(Ad ad) {

			}

			@Override
			public void adDisplayed(Ad ad) {

			}

			@Override
			public void adClicked(Ad ad) {

			}

			@Override
			public void adNotDisplayed(Ad ad) {

			}
		});

	}

	private void loadRewardedVideo() {
		AppUtils.showProgressDialog(s(), "Please wait video is loading.....");
		// Create the StartAppAd object
		final StartAppAd startAppAd = new StartAppAd(s());
		startAppAd.setVideoListener(new VideoListener() {
			@Override
			public void onVideoCompleted() {
				awardPoints();
			}
		});
		// Load a video ad
		startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
			@Override
			public void onReceiveAd(Ad ad) {
				// Show the video ad
				startAppAd.showAd();
				AppUtils.hideProgressDialog();
			}

			@Override
			public void onFailedToReceiveAd(Ad ad) {
				AppUtils.hideProgressDialog();
			}
		});
	}

	@Override
	public void N() {
		super.N();

		((MakeMoney_MainActivity) s()).updatePoints("" + AppUtils.getPreference(s(), AppConstants.KEY_TOTAL_POINTS, "0"));

		// Report a pending reward once
		if (AppUtils.getPreference(s(), AppConstants.KEY_REWARD_PENDING, "").equalsIgnoreCase("true")) {
			AppUtils.setPreference(s(), AppConstants.KEY_REWARD_PENDING, "false");
			final Dialog dialog = new Dialog(s());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.makemoney_dialog_earn_points);
			TextView tvEarnPoint = (TextView) dialog.findViewById(R.id.tv_earn_point);
			String reward = AppUtils.getPreference(s(), AppConstants.KEY_REWARD_POINTS, "");
			tvEarnPoint.setText("You have earn +" + reward + " point");
			TextView tvOkay = (TextView) dialog.findViewById(R.id.tv_okay);
			tvOkay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
				}
			});
			dialog.show();
		}
	}
}
