/*
 * Lets the user pick one string from a list passed in by the caller and returns the picked value.
 * The caller starts it for a result with a "titleToolbar" string and a "listChoice" string list in
 * the extras. Tapping a row puts that string under "result", sets RESULT_OK and finishes. Pressing
 * Up finishes without setting a result, so the caller receives the default RESULT_CANCELED.
 */
package com.zenlavel.ooredoo4g.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.tools.shared.RecyclerViewClick;
import com.zenlavel.ooredoo4g.tools.style.TypeFace;
import com.zenlavel.ooredoo4g.tools.style.TypeStyle;
import com.zenlavel.ooredoo4g.ui.adapter.ListChoiceAdapter;

import java.util.List;

public class ListChoiceActivity extends ActivityForSynchronize {

    private List<String> listChoice;
    private int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_choice);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView titleToolbar = (TextView) findViewById(R.id.titleToolbar);
        // getExtras returns null when no extras were sent, so callers must always pass at least
        // "titleToolbar" and "listChoice".
        titleToolbar.setText(getIntent().getExtras().getString("titleToolbar"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The same list object is given to the adapter below, so the row positions reported on tap
        // index straight into it.
        listChoice = getIntent().getExtras().getStringArrayList("listChoice");
        Log.i("sizeeeee",""+listChoice.size());
        RecyclerView listChoiceRecyclerView = (RecyclerView) findViewById(R.id.listChoice);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        listChoiceRecyclerView.setLayoutManager(llm);
        ListChoiceAdapter listChoiceAdapter=new ListChoiceAdapter(this,listChoice);
        listChoiceRecyclerView.setAdapter(listChoiceAdapter);
        TypeFace.setOoredoo(titleToolbar, 17, TypeStyle.BOLD);

        listChoiceRecyclerView.addOnItemTouchListener(new RecyclerViewClick.RecyclerTouchListener(this, listChoiceRecyclerView, new RecyclerViewClick.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // With a list of "A", "B", "C", tapping the second row returns "B" under "result".
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result",listChoice.get(position));
                setResult(RESULT_OK,returnIntent);
                finish();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Closes without calling setResult, which the caller sees as a cancelled pick.
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }
}
