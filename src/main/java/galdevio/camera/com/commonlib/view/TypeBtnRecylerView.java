package galdevio.camera.com.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import galdevio.camera.com.commonlib.R;

/** A strip of items with a button in front of it that switches the items' type (blend mode). */
public class TypeBtnRecylerView extends LinearLayout {
    public Button typeButton;
    public RecyclerView recyclerView;

    public TypeBtnRecylerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_type_recylerview, this, true);
        typeButton = findViewById(R.id.masktypebutton);
        recyclerView = findViewById(R.id.recyclerView);
    }
}
