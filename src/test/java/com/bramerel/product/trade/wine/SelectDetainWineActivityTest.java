/*
 * One Robolectric test of staking wine with a WINE challenge order. It seeds the game and a user
 * holding two wines, opens the trade screen with TradeActivityTest.open, and taps the detain
 * status to get the route to the selection screen. It builds SelectDetainWineActivity from that
 * route's extras, sets the second wine's count and selects it, then places the order and checks
 * the user's wines and joined games on the server. tearDown undoes the same shared state as the
 * trade tests: the quotation singleton, the chosen wine store and the RxJava scheduler hook.
 */
package com.bramerel.product.trade.wine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bramerel.ebec.quotation.QuotationManager;
import com.bramerel.product.R;
import com.bramerel.product.trade.TradeActivity;
import com.bramerel.stub.StubState;
import com.bramerel.testing.Screens;
import com.bramerel.testing.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static com.bramerel.product.trade.TradeActivityTest.click;
import static com.bramerel.product.trade.TradeActivityTest.open;
import static com.bramerel.product.trade.TradeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SelectDetainWineActivityTest {

    @After
    public void tearDown() {
        QuotationManager.getInstance().destroy();
        DetainWineStore.release();
        RxJavaPlugins.reset();
    }

    /**
     * Builds one stake wine with its type, name, unit price and count, ready to add to a user's
     * stakeWines.
     */
    private static StubState.StakeWine wine(String assetType, String name, double price, int num) {
        StubState.StakeWine wine = new StubState.StakeWine();
        wine.assetType = assetType;
        wine.assetName = name;
        wine.price = price;
        wine.assetNum = num;
        return wine;
    }

    @Test
    public void chosenWineIsStakedWithTheOrder() throws Exception {
        // Set up inside the test because this class has no @Before; routes and the trampoline
        // scheduler must be in place before the trade screen opens.
        Screens.recordRoutes();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        StubState.Game game = new StubState.Game();
        game.challengeType = "WINE";
        game.hasRuleLimit = 2;
        game.detainWineRuleDescript = "押酒数量可自选";
        // The game is registered under the same key the trade screen gets as its challengeType,
        // "WINE".
        TestApp.server.state.games.put("WINE", game);
        StubState.User user = Screens.user(0, "13812345678");
        user.balance = 1000;
        // First wine: 2 held at 300 each. Second: 3 held at 200 each.
        user.stakeWines.add(wine("W1", "干红", 300, 2));
        user.stakeWines.add(wine("W2", "干白", 200, 3));
        Screens.signIn(user);

        TradeActivity trade = open(user, "101", "WINE");
        // Before any choice, the status shows one of the first wine, 1 × 300 = 300.00.
        TestApp.idleUntil(() -> text(trade, R.id.tv_detain_status).equals("已押1件干红  价值 ¥300.00"), 5000);
        click(trade.findViewById(R.id.tv_detain_status));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectDetainWineActivity.class)
                .putExtras(Screens.routedTo("/trade/wine/select"));

        SelectDetainWineActivity select = Robolectric.buildActivity(SelectDetainWineActivity.class, intent).setup().get();
        assertEquals("押酒数量可自选", text(select.getWindow().getDecorView(), R.id.tv_rule));
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // One row for each of the user's two stake wines.
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the second wine; its view holder exists because the list has been laid out
        // during setup.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        click(row.findViewById(com.bramerel.widget.R.id.img_decrease));
        // After one decrease the count is 2, and selecting the row closes the screen and hands the
        // choice back to the trade screen.
        click(row.findViewById(R.id.tv_wine_select));
        assertTrue(select.isFinishing());
        // The trade screen now shows the chosen wine: 2 × 200 = 400.00.
        assertEquals("已押2件干白  价值 ¥400.00", text(trade, R.id.tv_detain_status));

        click(trade.findViewById(R.id.btn_buy));
        click(trade.getSupportFragmentManager().findFragmentByTag("trade").getView().findViewById(R.id.btn_ensure));
        View confirm = trade.getSupportFragmentManager().findFragmentByTag("tradeConfirm").getView();
        // The confirm dialog repeats the staked count and value before the order is sent.
        assertEquals("2件，价值400.00", text(confirm, R.id.tv_detain_wine));
        click(confirm.findViewById(R.id.btn_ensure));
        TestApp.idleUntil(trade::isFinishing, 5000);
        // Staking 2 of the 3 held leaves 1 of the second wine on the server.
        assertEquals(1, user.stakeWines.get(1).assetNum);
        assertTrue(user.joinedGames.contains("WINE"));
    }
}
