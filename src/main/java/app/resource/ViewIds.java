package app.resource;

/**
 * Holds view ids, each matching the R.id name in its javadoc. These are compile-time constants, so
 * javac copies each value into every class that uses it. After changing one, recompile all users
 * or they keep the old number. The values are literals and do not follow resource regeneration, so
 * each must be updated by hand if its generated id changes. Entries are kept in ascending name
 * order, which is also ascending value order, and every value is unique. The class is abstract,
 * declares only static constants and holds no state.
 */
public abstract class ViewIds
{
    /** Refers to {@code R.id.action_bar} **/
    public static final int action_bar                      = 0x7f09003b;

    /** Refers to {@code R.id.action_bar_activity_content} **/
    public static final int action_bar_activity_content     = 0x7f09003c;

    /** Refers to {@code R.id.action_bar_container} **/
    public static final int action_bar_container            = 0x7f09003d;

    /** Refers to {@code R.id.action_bar_root} **/
    public static final int action_bar_root                 = 0x7f09003e;

    /** Refers to {@code R.id.action_bar_spinner} **/
    public static final int action_bar_spinner              = 0x7f09003f;

    /** Refers to {@code R.id.action_bar_subtitle} **/
    public static final int action_bar_subtitle             = 0x7f090040;

    /** Refers to {@code R.id.action_bar_title} **/
    public static final int action_bar_title                = 0x7f090041;

    /** Refers to {@code R.id.action_container} **/
    public static final int action_container                = 0x7f090042;

    /** Refers to {@code R.id.action_context_bar} **/
    public static final int action_context_bar              = 0x7f090043;

    /** Refers to {@code R.id.action_divider} **/
    public static final int action_divider                  = 0x7f090044;

    /** Refers to {@code R.id.action_image} **/
    public static final int action_image                    = 0x7f090047;

    /** Refers to {@code R.id.action_menu_divider} **/
    public static final int action_menu_divider             = 0x7f090048;

    /** Refers to {@code R.id.action_menu_presenter} **/
    public static final int action_menu_presenter           = 0x7f090049;

    /** Refers to {@code R.id.action_mode_bar} **/
    public static final int action_mode_bar                 = 0x7f09004a;

    /** Refers to {@code R.id.action_mode_bar_stub} **/
    public static final int action_mode_bar_stub            = 0x7f09004b;

    /** Refers to {@code R.id.action_mode_close_button} **/
    public static final int action_mode_close_button        = 0x7f09004c;

    /** Refers to {@code R.id.action_text} **/
    public static final int action_text                     = 0x7f09004f;

    /** Refers to {@code R.id.actions} **/
    public static final int actions                         = 0x7f090050;

    /** Refers to {@code R.id.activity_chooser_view_content} **/
    public static final int activity_chooser_view_content   = 0x7f090051;

    /** Refers to {@code R.id.add} **/
    public static final int add                             = 0x7f090053;

    /** Refers to {@code R.id.alertTitle} **/
    public static final int alertTitle                      = 0x7f090056;

    /** Refers to {@code R.id.async} **/
    public static final int async                           = 0x7f090066;

    /** Refers to {@code R.id.blocking} **/
    public static final int blocking                        = 0x7f090075;

    /** Refers to {@code R.id.bottom} **/
    public static final int bottom                          = 0x7f090077;

    /** Refers to {@code R.id.buttonPanel} **/
    public static final int buttonPanel                     = 0x7f0900e2;

    /** Refers to {@code R.id.checkbox} **/
    public static final int checkbox                        = 0x7f090100;

    /** Refers to {@code R.id.chronometer} **/
    public static final int chronometer                     = 0x7f09010a;

    /** Refers to {@code R.id.contentPanel} **/
    public static final int contentPanel                    = 0x7f09013e;

    /** Refers to {@code R.id.custom} **/
    public static final int custom                          = 0x7f09014b;

    /** Refers to {@code R.id.customPanel} **/
    public static final int customPanel                     = 0x7f09014c;

    /** Refers to {@code R.id.decor_content_parent} **/
    public static final int decor_content_parent            = 0x7f09016e;

    /** Refers to {@code R.id.default_activity_button} **/
    public static final int default_activity_button         = 0x7f090170;

    /** Refers to {@code R.id.edit_query} **/
    public static final int edit_query                      = 0x7f0901a3;

    /** Refers to {@code R.id.end} **/
    public static final int end                             = 0x7f0901f1;

    /** Refers to {@code R.id.expand_activities_button} **/
    public static final int expand_activities_button        = 0x7f09021b;

    /** Refers to {@code R.id.expanded_menu} **/
    public static final int expanded_menu                   = 0x7f09021c;

    /** Refers to {@code R.id.forever} **/
    public static final int forever                         = 0x7f09023c;

    /** Refers to {@code R.id.home} **/
    public static final int home                            = 0x7f090254;

    /** Refers to {@code R.id.icon} **/
    public static final int icon                            = 0x7f09025c;

    /** Refers to {@code R.id.icon_group} **/
    public static final int icon_group                      = 0x7f09025d;

    /** Refers to {@code R.id.image} **/
    public static final int image                           = 0x7f090265;

    /** Refers to {@code R.id.imageView} **/
    public static final int imageView                       = 0x7f090267;

    /** Refers to {@code R.id.imageViewZoom} **/
    public static final int imageViewZoom                   = 0x7f09026a;

    /** Refers to {@code R.id.info} **/
    public static final int info                            = 0x7f090287;

    /** Refers to {@code R.id.italic} **/
    public static final int italic                          = 0x7f09028d;

    /** Refers to {@code R.id.left} **/
    public static final int left                            = 0x7f0902fa;

    /** Refers to {@code R.id.line1} **/
    public static final int line1                           = 0x7f0902ff;

    /** Refers to {@code R.id.line3} **/
    public static final int line3                           = 0x7f090300;

    /** Refers to {@code R.id.listMode} **/
    public static final int listMode                        = 0x7f090305;

    /** Refers to {@code R.id.list_item} **/
    public static final int list_item                       = 0x7f090307;

    /** Refers to {@code R.id.message} **/
    public static final int message                         = 0x7f09039b;

    /** Refers to {@code R.id.multiply} **/
    public static final int multiply                        = 0x7f0903c2;

    /** Refers to {@code R.id.none} **/
    public static final int none                            = 0x7f090409;

    /** Refers to {@code R.id.normal} **/
    public static final int normal                          = 0x7f09040a;

    /** Refers to {@code R.id.notification_background} **/
    public static final int notification_background         = 0x7f09040c;

    /** Refers to {@code R.id.notification_main_column} **/
    public static final int notification_main_column        = 0x7f09040d;

    /** Refers to {@code R.id.notification_main_column_container} **/
    public static final int notification_main_column_container = 0x7f09040e;

    /** Refers to {@code R.id.parentPanel} **/
    public static final int parentPanel                     = 0x7f090426;

    /** Refers to {@code R.id.pdf_page_container} **/
    public static final int pdf_page_container              = 0x7f090430;

    /** Refers to {@code R.id.progress_circular} **/
    public static final int progress_circular               = 0x7f090441;

    /** Refers to {@code R.id.progress_horizontal} **/
    public static final int progress_horizontal             = 0x7f090442;

    /** Refers to {@code R.id.radio} **/
    public static final int radio                           = 0x7f090443;

    /** Refers to {@code R.id.right} **/
    public static final int right                           = 0x7f090478;

    /** Refers to {@code R.id.right_icon} **/
    public static final int right_icon                      = 0x7f09047a;

    /** Refers to {@code R.id.right_side} **/
    public static final int right_side                      = 0x7f09047b;

    /** Refers to {@code R.id.screen} **/
    public static final int screen                          = 0x7f0904e4;

    /** Refers to {@code R.id.scrollIndicatorDown} **/
    public static final int scrollIndicatorDown             = 0x7f0904e6;

    /** Refers to {@code R.id.scrollIndicatorUp} **/
    public static final int scrollIndicatorUp               = 0x7f0904e7;

    /** Refers to {@code R.id.scrollView} **/
    public static final int scrollView                      = 0x7f0904e8;

    /** Refers to {@code R.id.search_badge} **/
    public static final int search_badge                    = 0x7f0904ea;

    /** Refers to {@code R.id.search_bar} **/
    public static final int search_bar                      = 0x7f0904eb;

    /** Refers to {@code R.id.search_button} **/
    public static final int search_button                   = 0x7f0904ed;

    /** Refers to {@code R.id.search_close_btn} **/
    public static final int search_close_btn                = 0x7f0904ee;

    /** Refers to {@code R.id.search_edit_frame} **/
    public static final int search_edit_frame               = 0x7f0904ef;

    /** Refers to {@code R.id.search_go_btn} **/
    public static final int search_go_btn                   = 0x7f0904f1;

    /** Refers to {@code R.id.search_mag_icon} **/
    public static final int search_mag_icon                 = 0x7f0904f2;

    /** Refers to {@code R.id.search_plate} **/
    public static final int search_plate                    = 0x7f0904f3;

    /** Refers to {@code R.id.search_src_text} **/
    public static final int search_src_text                 = 0x7f0904f4;

    /** Refers to {@code R.id.search_voice_btn} **/
    public static final int search_voice_btn                = 0x7f090502;

    /** Refers to {@code R.id.select_dialog_listview} **/
    public static final int select_dialog_listview          = 0x7f090503;

    /** Refers to {@code R.id.shortcut} **/
    public static final int shortcut                        = 0x7f09050b;

    /** Refers to {@code R.id.spacer} **/
    public static final int spacer                          = 0x7f090522;

    /** Refers to {@code R.id.split_action_bar} **/
    public static final int split_action_bar                = 0x7f09054e;

    /** Refers to {@code R.id.src_atop} **/
    public static final int src_atop                        = 0x7f090553;

    /** Refers to {@code R.id.src_in} **/
    public static final int src_in                          = 0x7f090554;

    /** Refers to {@code R.id.src_over} **/
    public static final int src_over                        = 0x7f090555;

    /** Refers to {@code R.id.start} **/
    public static final int start                           = 0x7f090557;

    /** Refers to {@code R.id.submenuarrow} **/
    public static final int submenuarrow                    = 0x7f090566;

    /** Refers to {@code R.id.submit_area} **/
    public static final int submit_area                     = 0x7f090567;

    /** Refers to {@code R.id.subsamplingImageView} **/
    public static final int subsamplingImageView            = 0x7f090568;

    /** Refers to {@code R.id.tabMode} **/
    public static final int tabMode                         = 0x7f090576;

    /** Refers to {@code R.id.tag_transition_group} **/
    public static final int tag_transition_group            = 0x7f090581;

    /** Refers to {@code R.id.text} **/
    public static final int text                            = 0x7f090590;

    /** Refers to {@code R.id.text2} **/
    public static final int text2                           = 0x7f090591;

    /** Refers to {@code R.id.textSpacerNoButtons} **/
    public static final int textSpacerNoButtons             = 0x7f090593;

    /** Refers to {@code R.id.textSpacerNoTitle} **/
    public static final int textSpacerNoTitle               = 0x7f090594;

    /** Refers to {@code R.id.time} **/
    public static final int time                            = 0x7f0905bb;

    /** Refers to {@code R.id.title} **/
    public static final int title                           = 0x7f0905bc;

    /** Refers to {@code R.id.titleDividerNoCustom} **/
    public static final int titleDividerNoCustom            = 0x7f0905bd;

    /** Refers to {@code R.id.title_template} **/
    public static final int title_template                  = 0x7f0905c0;

    /** Refers to {@code R.id.top} **/
    public static final int top                             = 0x7f0905cd;

    /** Refers to {@code R.id.topPanel} **/
    public static final int topPanel                        = 0x7f0905ce;

    /** Refers to {@code R.id.uniform} **/
    public static final int uniform                         = 0x7f090732;

    /** Refers to {@code R.id.up} **/
    public static final int up                              = 0x7f090735;

    /** Refers to {@code R.id.wrap_content} **/
    public static final int wrap_content                    = 0x7f090759;
}
