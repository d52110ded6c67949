/*
 * Shows a bottom-anchored dialog with two linked wheels: the first lists card types by their
 * package-type label, and the second lists the cards of the chosen type. setCardTypes fills the
 * first wheel and, through populateCardTypes, loads the first type's cards into the second wheel;
 * turning the first wheel reloads the second through populateCards. Confirming turns both wheel
 * positions into a card that belongs to the chosen type and passes it to the listener. If the type
 * has no cards, it shows a toast instead and keeps the dialog open.
 */
package com.torremex.b.app.modules.enroll.ui.cardtype;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torremex.b.app.R;
import com.torremex.b.app.modules.enroll.model.entity.EnrollEntity.CardTypeListBean;
import com.torremex.b.app.widget.wheelview.WheelView;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CardTypeDialog {

                private Dialog dialog;
    private View contentView;
    private WheelView cardTypeWheel, cardWheel;
    private View cancelButton, okButton;

    private Context context;

    private OnCardSelectedListener listener;

    /**
     * Labels for the first wheel, kept index-aligned with cardTypes so a wheel position maps
     * straight to its entry.
     */
    private List<String> packageNames = new ArrayList<>();
    /**
     * Names for the second wheel, index-aligned with cards.
     */
    private List<String> cardNames = new ArrayList<>();

    private List<CardTypeListBean> cardTypes = new ArrayList<>();
    private List<CardTypeListBean.CardListBeanX> cards = new ArrayList<>();
    /**
     * Full list last passed to setCardTypes; it stays empty when that call got null or an empty
     * list.
     */
    private List<CardTypeListBean> allCardTypes = new ArrayList<>();


    public CardTypeDialog(final Context context) {

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_enroll_cardtype_select, null);
        dialog.setContentView(contentView);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog spans the screen width and is 250dp tall, converted to pixels for the current
        // density.
        lp.width = AppUtils.getScreenWidth(context);
        lp.height = AppUtils.dip2px(context, 250);
        dialogWindow.setAttributes(lp);

        this.context = context;

        cardTypeWheel = contentView.findViewById(R.id.wv1);
        cardWheel = contentView.findViewById(R.id.wv2);
        cancelButton = contentView.findViewById(R.id.tv_cancel);
        okButton = contentView.findViewById(R.id.tv_ok);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no listener set, the click skips selection and goes straight to dismiss.
                if (listener != null) {

                    CardTypeListBean.CardListBeanX selectedCard = null;

                    CardTypeListBean cardType = null;
                    // The position is checked against the list size, so an empty list gives null
                    // here rather than an exception.
                    if (cardTypeWheel.getSelectedPosition() < cardTypes.size()) {
                        cardType = cardTypes.get(cardTypeWheel.getSelectedPosition());
                    }

                    CardTypeListBean.CardListBeanX card = null;

                    if (cardWheel.getSelectedPosition() < cards.size()) {
                        card = cards.get(cardWheel.getSelectedPosition());
                    }

                    // Only a type with at least one card can yield a selection; the loop matches
                    // the second wheel's card against the type's cards by id.
                    if (cardType != null && cardType.getCardList() != null && cardType.getCardList().size() > 0 && card != null) {
                        for (CardTypeListBean.CardListBeanX info : cardType.getCardList()) {
                            if (card.getId().equals(info.getId())) {
                                selectedCard = card;
                            }
                        }

                        //选中的卡不属于该类型时默认取第一张
                        if (selectedCard == null) {
                            selectedCard = cardType.getCardList().get(0);
                        }
                    }

                    // Null here means there was no type, the type has no cards, or the card wheel
                    // was empty.
                    if (selectedCard == null) {

                        // A single entry means there is no other type to pick, so the user is told
                        // to add a package rather than choose another type.
                        if (packageNames.size() == 1) {
                            AppUtils.makeText(context, context.getString(R.string.There_is_no_package_for_this_type_please_add_a_package));
                        } else {
                            AppUtils.makeText(context, context.getString(R.string.There_is_no_package_for_this_type_Please_choose_another_type_of_package));
                        }
                        // Returning before dismiss keeps the dialog open so the user can change
                        // the choice.
                        return;
                    }

                    listener.onCardSelected(selectedCard);
                }

                dialog.dismiss();
            }
        });

        // Each type change rebuilds the card wheel from the newly selected type's card list, which
        // resets it to the first card.
        cardTypeWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                CardTypeListBean cardType = cardTypes.get(cardTypeWheel.getSelectedPosition());
                populateCards(cardType.getCardList());
            }
        });
    }


    public void show() {
        dialog.show();
        // Syncs the card wheel's visibility with the current card list, the same rule
        // populateCards applies.
        if (cardNames.size() == 0) {
            cardWheel.setVisibility(View.INVISIBLE);
        } else {
            cardWheel.setVisibility(View.VISIBLE);
        }
    }

    public interface OnCardSelectedListener {
        public void onCardSelected(CardTypeListBean.CardListBeanX card);
    }

    public void setOnCardSelectedListener(OnCardSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces both wheels' contents; call it before show so the wheels have items.
     */
    public void setCardTypes(List<CardTypeListBean> cardTypes) {

        allCardTypes.clear();
        if (cardTypes != null && cardTypes.size() > 0) {
            allCardTypes.addAll(cardTypes);
        }

        populateCardTypes(cardTypes);
    }

    private void populateCardTypes(List<CardTypeListBean> cardTypes) {

        this.cardTypes.clear();
        packageNames.clear();

        if (cardTypes != null && cardTypes.size() > 0) {
            this.cardTypes.addAll(cardTypes);

            for (CardTypeListBean bean : cardTypes) {
                // getPackageName is the package type the server sends (1 adults, 2 aged 0 to 18,
                // 3 other), named as the package-card screens name it.
                packageNames.add(context.getString(packageNameRes(bean.getPackageName())));
            }

            cardTypeWheel.setItems(packageNames, 0);
        }

        // Loads the first type's cards, because the first wheel was just reset to position 0; null
        // clears the card wheel.
        if (cardTypes != null && cardTypes.size() > 0) {
            populateCards(cardTypes.get(0).getCardList());
        } else {
            populateCards(null);
        }

    }

    /**
     * The name of a package type, as SetmealAdapter shows it.
     */
    private static int packageNameRes(int packageType) {
        // For example, 2 gives years_old_0_18, and any value other than 1 or 2, such as 0, gives
        // other.
        return packageType == 1 ? R.string.adult : packageType == 2 ? R.string.years_old_0_18 : R.string.other;
    }

    /**
     * Rebuilds cards and cardNames together so wheel positions keep mapping to card objects.
     */
    private void populateCards(List<CardTypeListBean.CardListBeanX> cards) {

        cardNames.clear();
        this.cards.clear();

        if (cards != null && cards.size() > 0) {
            this.cards.addAll(cards);

            for (CardTypeListBean.CardListBeanX bean : cards) {
                cardNames.add(bean.getName());
            }
        }

        // setItems with index 0 moves the selection back to the first card.
        cardWheel.setItems(cardNames, 0);
        // INVISIBLE rather than GONE keeps the wheel's space, so the layout does not shift when a
        // type has no cards.
        if (cardNames.size() == 0) {
            cardWheel.setVisibility(View.INVISIBLE);
        } else {
            cardWheel.setVisibility(View.VISIBLE);
        }

    }

}
