/*
 * Draws a horizontal track of step points joined by connector lines, then a label row for the
 * current step, then an optional row of previous and next text controls. Each point's colours come
 * from the theme slot chosen by its step type through the of extension. The point at currentStep
 * is drawn larger with a highlighted border. Navigation is left to the caller: the bar only shows
 * currentStep, and the control actions it is given decide what happens on a tap.
 */
package it.inps.sirio.ui.stepprogressbar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.core.SirioStepData
import it.inps.sirio.theme.SirioBaseColors
import it.inps.sirio.theme.SirioTheme

/** Colours of a step point of [type]. */
fun SirioStepPointStateColors.of(type: SirioStepType): SirioBaseColors = when (type) {
    // The when is exhaustive over the enum with no else branch, so a new step type will not
    // compile until it is given a colour slot here.
    SirioStepType.TODO -> todo
    SirioStepType.DONE -> done
    SirioStepType.ERROR -> error
    SirioStepType.WARNING -> warning
    SirioStepType.INACTIVE -> inactive
}

/**
 * Sirio step progress bar: one numbered point per step (coloured by its [SirioStepType]), the
 * current step's text and "n/total", and optional previous/next controls; a control is clickable
 * only while enabled.
 */
@Composable
fun SirioStepProgressBar(
    steps: List<SirioStepData>,
    currentStep: Int,
    previous: SirioStepControlData? = null,
    next: SirioStepControlData? = null,
    modifier: Modifier = Modifier,
) {
    val colors = SirioTheme.colors.stepProgressBar
    val controls = SirioTheme.colors.stepControls
    val typography = SirioTheme.typography.stepProgressBar
    Column(modifier.background(colors.step.background), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            steps.forEachIndexed { index, step ->
                if (index > 0) Box(Modifier.weight(1f).height(2.dp).background(colors.step.path))
                val point = colors.point.of(step.type)
                val current = index == currentStep
                Box(
                    Modifier
                        .size(if (current) 32.dp else 24.dp)
                        .background(point.container, CircleShape)
                        .border(if (current) 2.dp else 1.dp, if (current) colors.selection.progress else point.content, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // Done, error and warning steps show an icon. To-do and inactive steps show
                    // their 1-based number, so index 0 reads 1.
                    when (step.type) {
                        SirioStepType.DONE -> Icon(Icons.Filled.Check, null, Modifier.size(14.dp), point.content)
                        SirioStepType.ERROR -> Icon(Icons.Filled.Close, null, Modifier.size(14.dp), point.content)
                        SirioStepType.WARNING -> Icon(Icons.Filled.Warning, null, Modifier.size(14.dp), point.content)
                        else -> Text((index + 1).toString(), color = point.content, style = typography.selection.progress)
                    }
                }
            }
        }
        // getOrNull hides this row when currentStep is outside the list, for example -1, and then
        // no point is drawn as current either. Otherwise index 2 of five steps shows 3/5.
        steps.getOrNull(currentStep)?.let { step ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(step.stepText, Modifier.weight(1f), color = colors.selection.label, style = typography.selection.currentStep)
                Text("${currentStep + 1}/${steps.size}", color = colors.selection.progress, style = typography.selection.progress)
            }
        }
        if (previous != null || next != null) {
            Row(Modifier.fillMaxWidth().background(controls.background).padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                StepControl(previous, controls.previous, typography.controls.previous)
                StepControl(next, controls.next, typography.controls.next)
            }
        }
    }
}

/**
 * Draws one control as clickable text. When the control is absent it draws an empty zero-size box
 * instead, so the SpaceBetween row still pins a lone next control to the end. While disabled it
 * ignores taps and takes the theme's disabled text-area colour.
 */
@Composable
private fun StepControl(data: SirioStepControlData?, color: androidx.compose.ui.graphics.Color, style: androidx.compose.ui.text.TextStyle) {
    if (data == null) {
        Box(Modifier)
        return
    }
    Text(
        data.text,
        Modifier.clickable(enabled = data.enabled, role = Role.Button, onClick = data.action),
        color = if (data.enabled) color else SirioTheme.colors.textAreaColors.text.disabled,
        style = style,
    )
}
