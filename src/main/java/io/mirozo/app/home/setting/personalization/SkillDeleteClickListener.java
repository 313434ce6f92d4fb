/*
 * Turns a dialog click into a call to SkillsFragment.onProjectSpaceSelected. It passes the
 * captured skill list, fragment and skill, plus the dialog and the clicked item index or button
 * code that Android supplies as n.
 */
package io.mirozo.app.home.setting.personalization;

import android.content.DialogInterface;

import com.bytedance.axon.axon_android.Skill;

import java.util.List;

public final class SkillDeleteClickListener implements DialogInterface.OnClickListener
{
    public final List skills;
    public final SkillsFragment fragment;
    public final Skill skill;
    
    public SkillDeleteClickListener(final SkillsFragment fragment, final Skill skill, final List skills) {
        this.skills = skills;
        this.fragment = fragment;
        this.skill = skill;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        SkillsFragment.onProjectSpaceSelected(this.skills, this.fragment, this.skill, dialogInterface, n);
    }
}
